// Stand-in for Mixin's CallbackInfoReturnable.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
	private R value;

	public CallbackInfoReturnable(R value) { this.value = value; }

	public R getReturnValue() { return value; }

	/**
	 * Unlike Mixin, this only stores the value: it never cancels and never checks cancellable.
	 */
	public void setReturnValue(R value) { this.value = value; }
}

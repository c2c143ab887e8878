/*
 * Replaces the vector that class_638.method_23777 returns with a fixed red whenever method_8546 is
 * true; otherwise the computed value passes through.
 */
package com.wellarix.playermark.bloodmoon.mixin;

import net.minecraft.class_243;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public class ClientWorldMixin {

	@Inject(method = "method_23777", at = @At("RETURN"), cancellable = true)
	private void bloodmoon$skyColor(class_243 cameraPos, float tickDelta, CallbackInfoReturnable<class_243> cir) {

		// The cast goes through Object because the mixin type is unrelated to class_638; at
		// runtime this is the world instance.
		class_638 world = (class_638)(Object)this;

		if (world.method_8546()) {
			cir.setReturnValue(new class_243(1.0, 0.06, 0.06));
		}
	}
}

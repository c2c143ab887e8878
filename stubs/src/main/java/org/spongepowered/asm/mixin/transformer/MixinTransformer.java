// Stand-in for Mixin: a Java agent weaving @Inject(at = @At("RETURN")) handlers.
package org.spongepowered.asm.mixin.transformer;

import static org.objectweb.asm.Opcodes.*;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

import net.fabricmc.loader.FabricLoader;

public class MixinTransformer implements ClassFileTransformer {
	private static final String CALLBACK = "org/spongepowered/asm/mixin/injection/callback/CallbackInfoReturnable";
	private final Map<String, List<ClassNode>> mixins = new HashMap<>();

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinTransformer transformer = new MixinTransformer();
		for (String name : FabricLoader.mixins()) {
			ClassNode mixin = new ClassNode();
			new ClassReader(ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")).accept(mixin, 0);
			Type target = (Type) mixin.invisibleAnnotations.get(0).values.get(1);
			transformer.mixins.computeIfAbsent(target.getInternalName(), key -> new ArrayList<>()).add(mixin);
		}
		instrumentation.addTransformer(transformer);
	}

	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (!mixins.containsKey(name)) return null;
		ClassNode target = new ClassNode();
		new ClassReader(bytes).accept(target, 0);
		for (ClassNode mixin : mixins.get(name)) {
			for (MethodNode handler : mixin.methods) {
				if (handler.invisibleAnnotations == null) continue;
				handler.accept(new ClassRemapper(target, new SimpleRemapper(mixin.name, name)));
				List<Object> inject = handler.invisibleAnnotations.get(0).values;
				// Handlers match target methods by name alone and the @At value is ignored, unlike
				// Mixin, which resolves method selectors and injection points.
				for (MethodNode method : target.methods) if (method.name.equals(inject.get(inject.indexOf("method") + 1))) inject(name, method, handler);
			}
		}
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		target.accept(writer);
		return writer.toByteArray();
	}

	private static void inject(String owner, MethodNode method, MethodNode handler) {
		int callback = method.maxLocals++;
		for (AbstractInsnNode insn : method.instructions.toArray()) {
			// Only object-returning methods get handler calls here, while Mixin's RETURN also
			// covers primitive and void returns.
			if (insn.getOpcode() != ARETURN) continue;
			MethodNode call = new MethodNode();
			GeneratorAdapter code = new GeneratorAdapter(call, method.access, method.name, method.desc);
			call.visitTypeInsn(NEW, CALLBACK);
			call.visitInsn(DUP_X1);
			call.visitInsn(SWAP);
			call.visitMethodInsn(INVOKESPECIAL, CALLBACK, "<init>", "(Ljava/lang/Object;)V", false);
			call.visitVarInsn(ASTORE, callback);
			code.loadThis();
			code.loadArgs();
			call.visitVarInsn(ALOAD, callback);
			call.visitMethodInsn(INVOKESPECIAL, owner, handler.name, handler.desc, false);
			call.visitVarInsn(ALOAD, callback);
			call.visitMethodInsn(INVOKEVIRTUAL, CALLBACK, "getReturnValue", "()Ljava/lang/Object;", false);
			// Unlike Mixin, any setReturnValue call replaces the result, even when the injection
			// is not cancellable.
			call.visitTypeInsn(CHECKCAST, Type.getReturnType(method.desc).getInternalName());
			method.instructions.insertBefore(insn, call.instructions);
		}
	}
}

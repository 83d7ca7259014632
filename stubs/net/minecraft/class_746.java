// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 {
	public final class_634 field_3944;

	public class_746(class_634 networkHandler) {
		field_3944 = networkHandler;
	}
}

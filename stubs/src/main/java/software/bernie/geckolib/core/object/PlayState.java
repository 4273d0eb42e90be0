// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}

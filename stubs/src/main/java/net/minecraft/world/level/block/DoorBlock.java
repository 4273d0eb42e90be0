// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

/** A door: two halves; breaking one breaks the other, and an open door lets entities through. */
public class DoorBlock extends Block {
	public static final Property<Direction> FACING = new Property<>("facing", List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
	public static final Property<DoubleBlockHalf> HALF = new Property<>("half", List.of(DoubleBlockHalf.LOWER, DoubleBlockHalf.UPPER));
	public static final Property<Boolean> OPEN = new Property<>("open", List.of(false, true));
	public static final Property<DoorHingeSide> HINGE = new Property<>("hinge", List.of(DoorHingeSide.LEFT, DoorHingeSide.RIGHT));
	public static final Property<Boolean> POWERED = new Property<>("powered", List.of(false, true));

	public DoorBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void m_7926_(List<Property<?>> builder) {
		builder.addAll(List.of(FACING, HALF, OPEN, HINGE, POWERED));
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (newState.m_60734_() == this)
			return;
		// The other half is cleared here when this one is replaced; Minecraft does this through
		// the other half's shape update instead.
		BlockPos other = state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
		if (level.m_8055_(other).m_60734_() == this)
			level.m_7731_(other, Blocks.f_50016_.m_49966_(), 3);
	}
}

/*
 * Builds the display label for CryptidSpawnTimer from the map-wide variables, rounded to a whole
 * number, so 239.5 gives "Spawn Timer: 240".
 */
package net.aldaro.cryptidvx.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class SpawntimerdisProcedure {
    public static String execute(LevelAccessor world) {
        return "Spawn Timer: " + new DecimalFormat("#####").format(CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer);
    }
}

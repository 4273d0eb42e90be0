/*
 * Returns false on every call and takes no arguments.
 */
package net.aldaro.cryptidvx.procedures;

public class CryptidDestroyTexEntityIsHurtProcedure {
	public static boolean execute() {
		return false;
	}
}

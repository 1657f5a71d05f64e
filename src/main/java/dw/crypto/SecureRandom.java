/*
 * Random numbers and seeds come from one SecureRandomManaged instance per object, with byte arrays
 * converted to and from Bytes at the boundary.
 */
package dw.crypto;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.core.script.capi.adapter.API;

import dw.util.Bytes;

public class SecureRandom
		extends API {

	private final com.dralelor.core.security.controls.random.SecureRandomManaged sr = new com.dralelor.core.security.controls.random.SecureRandomManaged();

	public Bytes generateSeed(int numBytes) {
		return Bytes.Factory.instance.create(sr.generateSeed(numBytes));
	}

	public void setSeed(Bytes seed) {
		// A null seed is rejected here before seed.__toArray() would dereference it.
		NullArgumentException.assertArgs("SecureRandom.setSeed()", seed);
		sr.setSeed(seed.__toArray());
	}

	public int nextInt() {
		return sr.nextInt();
	}

	public int nextInt(int upperBound) {
		return sr.nextInt(upperBound);
	}

	public double nextNumber() {
		return sr.nextDouble();
	}

	public Bytes nextBytes(int numBits) {
		byte[] byteArray = new byte[numBits];
		// Fills the array in place, so the returned Bytes has exactly numBits entries.
		sr.nextBytes(byteArray);
		return Bytes.Factory.instance.create(byteArray);
	}
}

// Host stand-in: the host's managed source of secure random numbers, the JDK's strong one.
package com.dralelor.core.security.controls.random;

public class SecureRandomManaged extends java.security.SecureRandom
{
}

/*
 * Stand-in for the runtime's lock that guards an object field.
 */
package org.belmezo.jvm;

import java.util.concurrent.locks.ReentrantLock;

public class BLock extends ReentrantLock {
}

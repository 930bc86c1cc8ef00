/*
 * Stand-in for the runtime's description of a worker channel. No code here uses worker channels,
 * so it carries nothing.
 */
package org.belmezo.jvm.values;

public class ChannelDetails {
}

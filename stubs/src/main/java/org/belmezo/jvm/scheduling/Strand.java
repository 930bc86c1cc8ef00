/*
 * Stand-in for the runtime's strand, the unit of execution that module functions run on. This
 * stand-in runs every call to completion on the calling thread: it never yields, so frames are
 * only pushed by a function that meets a state it does not know.
 */
package org.belmezo.jvm.scheduling;

import org.belmezo.jvm.values.ChannelDetails;

public class Strand {
    public Object[] frames = new Object[100];
    public int resumeIndex;
    public boolean cancel;
    public boolean blockedOnExtern;
    public Object returnValue;
    private ChannelDetails[] channelDetails = new ChannelDetails[0];

    public void updateChannelDetails(ChannelDetails[] channels) {
        channelDetails = channels;
    }

    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}

/*
 * Drives UnitySfx the way a game would, under Robolectric. It registers each asset path, plays
 * only the ones whose registration succeeded, and prints the sample and stream ids.
 */
package com.lanvano.unityplugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Stand-in for the Unity game: it makes the game's calls.
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample
{
    @Test
    public void play()
    {
        UnitySfx sfx = (UnitySfx) UnitySfx.SetUp(4, RuntimeEnvironment.getApplication());
        for (String path : new String[] {"beep.wav", "missing.wav"})
        {
            int sampleId = sfx.Register(path);
            // A negative sample id means Register failed, so Play is skipped and 0 is printed as
            // the stream id.
            int streamId = sampleId < 0 ? 0 : sfx.Play(sampleId, 1, 1, 1, 0, 1);
            System.out.println(path + ": sample " + sampleId + ", stream " + streamId);
        }
    }
}

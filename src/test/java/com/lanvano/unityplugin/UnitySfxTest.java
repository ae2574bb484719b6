/*
 * Tests UnitySfx under Robolectric. mocked() swaps a SoundPool mock into its private soundPool
 * field, so each wrapper call can be checked against the pool method it should forward to. The
 * first test keeps the real pool.
 */
package com.lanvano.unityplugin;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnitySfxTest
{
    private final SoundPool pool = mock(SoundPool.class);
    private final UnitySfx sfx = (UnitySfx) UnitySfx.SetUp(4, RuntimeEnvironment.getApplication());

    /**
     * The field stays replaced, so later calls on sfx in the same test also reach the mock.
     */
    private UnitySfx mocked()
    {
        ReflectionHelpers.setField(sfx, "soundPool", pool);
        return sfx;
    }

    @Test
    public void setUpReadsTheAppAssetsIntoAPool()
    {
        // With the real pool, the first registered asset is expected to get id 0.
        assertEquals(0, sfx.Register("beep.wav"));
    }

    @Test
    public void registerLoadsTheAssetOrGivesMinusOne()
    {
        when(pool.load(any(AssetFileDescriptor.class), eq(1))).thenReturn(7);
        assertEquals(7, mocked().Register("click.wav"));
        // The descriptor passed to load must already be invalid, so Register is expected to close
        // it after loading.
        verify(pool).load(argThat((AssetFileDescriptor afd) -> !afd.getFileDescriptor().valid()), eq(1));
        // An asset that can't be opened yields -1.
        assertEquals(-1, sfx.Register("missing.wav"));
    }

    @Test
    public void playReturnsTheStreamId()
    {
        when(pool.play(1, .1f, .2f, 3, 4, .5f)).thenReturn(9);
        assertEquals(9, mocked().Play(1, .1f, .2f, 3, 4, .5f));
    }

    @Test
    public void streamCallsAndPauseAllReachThePool()
    {
        mocked().SetRate(1, .5f);
        sfx.SetVolume(2, .1f, .2f);
        sfx.Pause(3);
        sfx.Resume(4);
        sfx.Stop(5);
        sfx.SetLoop(6, -1);
        // The pause-all and resume-all calls map to the pool's autoPause and autoResume, not to
        // per-stream calls.
        sfx.PauseAll();
        sfx.ResumeAll();
        verify(pool).setRate(1, .5f);
        verify(pool).setVolume(2, .1f, .2f);
        verify(pool).pause(3);
        verify(pool).resume(4);
        verify(pool).stop(5);
        verify(pool).setLoop(6, -1);
        verify(pool).autoPause();
        verify(pool).autoResume();
    }
}

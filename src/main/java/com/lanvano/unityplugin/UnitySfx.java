/*
 * Plays short sounds from the app's assets through one shared SoundPool. SetUp builds an instance,
 * Register loads an asset and returns a sample id, Play turns that sample id into a stream id, and
 * the other calls act on one stream id or on all streams. Every instance method is synchronized,
 * so calls from different threads run one at a time.
 */
package com.lanvano.unityplugin;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class UnitySfx
{
    private AssetManager assets;
    private SoundPool soundPool;

    public static Object SetUp(int maxSimultaneousSounds, Context context)
    {
        return new UnitySfx(maxSimultaneousSounds, context);
    }

    private UnitySfx(int maxSimultaneousSounds, Context context)
    {
        this.assets = context.getAssets();
        this.soundPool = new SoundPool(maxSimultaneousSounds, AudioManager.STREAM_MUSIC, 0);
    }

    public synchronized int Register(String path)
    {
        AssetFileDescriptor afd;

        try
        {
            afd = this.assets.openFd(path);
        }
        catch (IOException ex)
        {
            // -1 means the asset could not be opened.
            return -1;
        }

        int sampleId = this.soundPool.load(afd, 1);
        try
        {
            // A failed close is ignored and the sample id is still returned.
            afd.close();
        }
        catch (IOException ex)
        {
        }
        return sampleId;
    }

    public synchronized int Play(int sampleId, float leftVolume, float rightVolume, int priority, int loop, float rate)
    {
        // Returns a stream id, zero if playback failed; loop -1 repeats forever and 0 plays once.
        return this.soundPool.play(sampleId, leftVolume, rightVolume, priority, loop, rate);
    }

    public synchronized void SetRate(int streamId, float rate)
    {
        this.soundPool.setRate(streamId, rate);
    }
    public synchronized void SetVolume(int streamId, float leftVolume, float rightVolume)
    {
        this.soundPool.setVolume(streamId, leftVolume, rightVolume);
    }
    public synchronized void Resume(int streamId)
    {
        this.soundPool.resume(streamId);
    }
    public synchronized void Stop(int streamId)
    {
        this.soundPool.stop(streamId);
    }
    public synchronized void Pause(int streamId)
    {
        this.soundPool.pause(streamId);
    }
    public synchronized void SetLoop(int streamId, int loop)
    {
        this.soundPool.setLoop(streamId, loop);
    }

    /**
     * autoResume in ResumeAll restarts only streams paused here.
     */
    public synchronized void PauseAll()
    {
        this.soundPool.autoPause();
    }
    public synchronized void ResumeAll()
    {
        this.soundPool.autoResume();
    }
}

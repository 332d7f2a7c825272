/*
 * Combines the first video track of one media file with the first audio track of another into a
 * new MPEG-4 file, using one MediaExtractor per source and a single MediaMuxer. A run creates the
 * muxer, selects and adds the video track, selects and adds the audio track, starts, copies every
 * video sample, copies every audio sample, then stops and releases everything. The run is
 * synchronous on the calling thread, and its result goes to the optional EventListener as either
 * onSuccess with the output path or onFailed. Paths come from the three-argument constructor
 * followed by extractorAndMuxerVideo, or from muxerFinalVideo, which sets them and runs in one
 * call.
 */
package com.telmetia.boomoji.unity;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MP4Muxer {
    private final static String TAG = "MP4Muxer";

    private String mVideoSourcePath;
    private String mAudioSourcePath;
    private String mOutputFile;
    /**
     * The muxer and both extractors are fields rather than locals so the finally block can stop
     * and release whatever was created before a failure; each run overwrites them.
     */
    private MediaMuxer mMediaMuxer;
    private MediaExtractor mVideoExtractor;
    private MediaExtractor mAudioExtractor;

    /**
     * When a listener is set, exactly one of these is called per run: onSuccess with the output
     * path, or onFailed.
     */
    public interface EventListener{
        void onSuccess(String videoPath);
        void onFailed();
    }

    public MP4Muxer(String videoPath, String audioPath, String outputFilePath){
        mVideoSourcePath = videoPath;
        mAudioSourcePath = audioPath;
        mOutputFile = outputFilePath;
    }

    public MP4Muxer(){}

    public void muxerFinalVideo(String videoPath,String audioPath,String outputFilePath){
        mVideoSourcePath = videoPath;
        mAudioSourcePath = audioPath;
        mOutputFile = outputFilePath;
        extractorAndMuxerVideo();
    }

    public void setEventListener(EventListener listener){
        mEventListener = listener;
    }

    /**
     * Read only when a run finishes, so setEventListener must be called before
     * extractorAndMuxerVideo or muxerFinalVideo to receive the result.
     */
    private MP4Muxer.EventListener mEventListener;

    public void extractorAndMuxerVideo(){
        // Records whether onFailed has already fired, so the cleanup path reports at most one
        // failure and onSuccess is skipped after any error.
        boolean failed = false;
        try {
            mMediaMuxer = createMuxer();
            //关联视频流
            Log.e(TAG,"start mVideoExtractor! video path: " + mVideoSourcePath);
            mVideoExtractor=createMediaExtractor(mVideoSourcePath);
            int videoTrackIndex = getAndSelectVideoTrackIndex(mVideoExtractor);
            if (-1 == videoTrackIndex) {
                Log.e(TAG, "videoTrackIndex: " + videoTrackIndex);
            }
            MediaFormat videoFormat=mVideoExtractor.getTrackFormat(videoTrackIndex);
            // addTrack returns the output-track index, which writeSampleData needs and which may
            // differ from the index the track had inside its source file.
            int writeVideoTrackIndex= mMediaMuxer.addTrack(videoFormat);
            // Each source gets its own buffer of MAX_SAMPLE_SIZE, 1024 * 1024 = 1,048,576 bytes,
            // reused for every sample read from that track.
            ByteBuffer byteBuffer=ByteBuffer.allocate(MAX_SAMPLE_SIZE);
            MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();

            //关联音频流
            Log.e(TAG,"start mAudioExtractor! audio path: " + mAudioSourcePath);
            mAudioExtractor=createMediaExtractor(mAudioSourcePath);
            int audioTrackIndex = getAndSelectAudioTrackIndex(mAudioExtractor);
            if (-1 == audioTrackIndex) {
                Log.e(TAG, "audioTrackIndex: " + audioTrackIndex);
            }
            MediaFormat audioFormat= mAudioExtractor.getTrackFormat(audioTrackIndex);
            int writeAudioTrackIndex= mMediaMuxer.addTrack(audioFormat);
            ByteBuffer byteAudioBuffer=ByteBuffer.allocate(MAX_SAMPLE_SIZE);
            MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();

            Log.e(TAG,"start muxer!");
            // Both tracks must already be added here, because MediaMuxer rejects addTrack once
            // started; this is why the audio extractor is prepared before any sample is written.
            mMediaMuxer.start();

            //逐帧封装视频流和音频流
            muxer(mMediaMuxer,mVideoExtractor,videoBufferInfo,byteBuffer,writeVideoTrackIndex);
            // Video is written in full before any audio sample; each muxer call loops until its
            // extractor reaches end of stream.
            muxer(mMediaMuxer,mAudioExtractor,audioBufferInfo,byteAudioBuffer,writeAudioTrackIndex);
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
            if (mEventListener != null){
                mEventListener.onFailed();
            }
        }finally {
            // stop() finalizes the MP4 file and must come before release(). Any exception from
            // this cleanup is reported through onFailed unless a failure was already reported.
            try {
                if (mMediaMuxer != null) {
                    mMediaMuxer.stop();
                    mMediaMuxer.release();
                }
                if (mVideoExtractor != null) {
                    mVideoExtractor.release();
                }
                if (mAudioExtractor != null) {
                    mAudioExtractor.release();
                }
            }catch (Exception e){
                e.printStackTrace();
                if (mEventListener != null && !failed){
                    mEventListener.onFailed();
                }
                failed = true;
            }

            if (mEventListener != null && !failed){
                mEventListener.onSuccess(mOutputFile);
                Log.e(TAG,"extractorAndMuxerVideo: ---合成完成");
            }
        }
    }

    /**
     * Copies every sample of the extractor's selected track into the given output track. The muxer
     * must already be started, and the extractor should have the one track selected that the
     * getAndSelect helpers leave.
     */
    public void muxer(MediaMuxer muxer,MediaExtractor mediaExtractor,
                                     MediaCodec.BufferInfo bufferInfo,ByteBuffer byteBuffer,int writeTrackIndex) {

        int index = 0;
        boolean sawEOS = false;
        while (!sawEOS) {//加载每一帧数据写入
            //设置视频源文件 每一帧其实位置
            bufferInfo.offset = 0;
            //读取每一帧数据
            bufferInfo.size = mediaExtractor.readSampleData(byteBuffer, bufferInfo.offset);
            //小于0说明已读到末尾
            if (bufferInfo.size < 0) {
                Log.d(TAG, "saw input EOS.");
                // readSampleData returns a negative count when no samples remain; size is then
                // reset to 0 and the loop ends without a write.
                sawEOS = true;
                bufferInfo.size = 0;
            } else {
                //设置每一帧显示的时间
                bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                // Timestamp and flags come from the sample just read, so timing and key-frame
                // flags carry over unchanged. advance() must come after the write because it moves
                // on to the next sample.
                bufferInfo.flags = mediaExtractor.getSampleFlags();

                //设置写入MP4封装文件轨道
                muxer.writeSampleData(writeTrackIndex,byteBuffer,bufferInfo);
                //移动到源文件下一帧
                mediaExtractor.advance();
                index++;
                // Size is logged in whole kilobytes by integer division: a 3,500-byte sample shows
                // as 3, and anything under 1,024 bytes shows as 0.
                Log.e(TAG,"Frame ("
                        + index
                        + ") "
                        + "PresentationTimeUs:" + bufferInfo.presentationTimeUs
                        + " Flags:" + bufferInfo.flags
                        + " TrackIndex:" + writeTrackIndex
                        + " Size(KB) " + bufferInfo.size / 1024
                );
            }
        }

    }



    private MediaExtractor createMediaExtractor(String inputFile) throws IOException {
        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(inputFile);
        return mediaExtractor;
    }

    private MediaMuxer createMuxer() throws IOException {
        return new MediaMuxer(mOutputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }


    /**
     * Selects and returns the first track whose MIME type starts with "video/". For a file with
     * track 0 "audio/mp4a-latm" and track 1 "video/avc" it returns 1. It returns -1, with nothing
     * selected, if no track matches.
     */
    private int getAndSelectVideoTrackIndex(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            Log.e(TAG, "format for track " + index + " is "
                    + getMimeTypeFor(extractor.getTrackFormat(index)));
            if (isVideoFormat(extractor.getTrackFormat(index))) {
                extractor.selectTrack(index);
                return index;
            }
        }
        return -1;
    }

    /**
     * Same scan as above but for "audio/", so only the first audio track of the audio source is
     * copied.
     */
    private int getAndSelectAudioTrackIndex(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            Log.e(TAG, "format for track " + index + " is "
                    + getMimeTypeFor(extractor.getTrackFormat(index)));
            if (isAudioFormat(extractor.getTrackFormat(index))) {
                extractor.selectTrack(index);
                return index;
            }
        }
        return -1;
    }

    private static boolean isVideoFormat(MediaFormat format) {
        return getMimeTypeFor(format).startsWith("video/");
    }

    private static boolean isAudioFormat(MediaFormat format) {
        return getMimeTypeFor(format).startsWith("audio/");
    }

    private static String getMimeTypeFor(MediaFormat format) {
        return format.getString(MediaFormat.KEY_MIME);
    }

    /**
     * Capacity in bytes of each sample buffer; readSampleData writes one whole sample into it at
     * offset 0.
     */
    private static final int MAX_SAMPLE_SIZE = 1024 * 1024;

}

/*
 * Collects standalone helpers for a game activity, covering system bar visibility, reflective
 * resource-id lookup, elapsed-time checks, JSON conversion and a video splash screen. For the
 * splash, the activity's content is replaced by the splash layout, and a MediaPlayer follows the
 * video view's surface, created when the surface appears and released when it goes away. The
 * caller's listeners decide what happens when playback ends or fails.
 */
package com.zenvovel.fangzhiqibing;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.funcell.platform.android.FuncellRUtils;
import com.funcell.platform.android.game.proxy.data.ParamsContainer;

import java.io.IOException;

import org.json.JSONObject;

public class Utils {

    /**
     * 显示底部导航
     *
     * @param activity
     */
    private void ShowBottomUIMenu(Activity activity) {
        // setSystemUiVisibility replaces the whole flag set, so on older versions VISIBLE clears
        // any hidden bars; from KitKat on only FULLSCREEN is set, which hides the status bar and
        // leaves the navigation bar shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 通过反射取得resource 对应的id值
     *
     * @param typeName     The type name of ID,such as "drawable",必选
     * @param resourceName The name of resource ID,必选
     * @param clazz        R文件对应class 一般为 为 R.class  必选
     * @return
     */
    private static int getRValue(String typeName, String resourceName,
                                 Class<?> clazz) {
        // Example: with R.class, typeName "layout" and resourceName "main", the class
        // com.zenvovel.fangzhiqibing.R$layout is loaded and its static field main is read, giving
        // 2131034113. Any failure, such as a missing class or field, is logged and yields -1.
        String packageName = clazz.getPackage().getName();
        try {
            Class<?> r = Class.forName(packageName + ".R$" + typeName);
            return r.getField(resourceName).getInt(null);
        } catch (Exception e) {
            Log.d("" + clazz.getName(), "没有找到" + packageName + ".R$" + typeName
                    + "类型资源 " + resourceName + "请copy相应文件到对应的目录.");
        }
        return -1;
    }

    /**
     * 隐藏底部导航
     *
     * @param activity
     */
    private void hideBottomUIMenu(Activity activity) {
        // SYSTEM_UI_FLAG_IMMERSIVE exists only from KitKat on. Without it the navigation bar comes
        // back on the next touch; with it the bar stays hidden until the user swipes from the
        // edge.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Example: a start of 0 and an end of 86,400,000 give true, while an end of 86,399,999 gives
     * false.
     */
    public static boolean isOverOneDay(long startMillis, long endMillis) {
        // The result is true once endMillis is at least a day after startMillis; if endMillis is
        // earlier, it is false.
        return endMillis - startMillis >= DateUtils.DAY_IN_MILLIS;
    }

    private String paramsContainerToJson(ParamsContainer paramsContainer) {
        return new JSONObject(paramsContainer).toString();
    }

    private void showSplash(final Activity activity, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) {
        // Resources are looked up by name; the vv_splash view must be a FullScreenVideoView, or
        // the assignment fails with a ClassCastException.
        activity.setContentView(FuncellRUtils.layout(activity, "vedio_splash"));
        final FullScreenVideoView videoView = activity.findViewById(FuncellRUtils.id(activity, "vv_splash"));

        // Playback is driven from the surface callback because setDisplay needs a holder whose
        // surface exists.
        videoView.getHolder().addCallback(new SurfaceHolder.Callback() {
            private MediaPlayer mediaPlayer;

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // A new player is created every time the surface is created, and released when
                // it is destroyed.
                mediaPlayer = new MediaPlayer();
                try {
                    // openFd works only on assets stored uncompressed. On IOException nothing
                    // plays and the error listener is called.
                    AssetFileDescriptor assetFileDescriptor = activity.getResources().getAssets().openFd("vv_splash.mov");
                    // The offset and length select the asset's bytes inside the APK, and the
                    // descriptor may be closed as soon as setDataSource returns.
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    //指定视频播放窗口
                    mediaPlayer.setDisplay(videoView.getHolder());
                    //异步操作
                    mediaPlayer.prepareAsync();
                    //准备完毕播放视频
                    mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
                    mediaPlayer.setOnCompletionListener(onCompletionListener);
                    mediaPlayer.setOnErrorListener(onErrorListener);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A missing or unreadable asset goes to the same error listener as playback
                    // errors, with MEDIA_ERROR_UNKNOWN and the extra MEDIA_ERROR_IO.
                    onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // If the surface is created again later, a fresh player is built and the video
                // starts from the beginning.
                mediaPlayer.release();
            }
        });
    }
}

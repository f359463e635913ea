/*
 * Hosts a remote photo-album page in the shared WebView and answers its file inputs with the
 * camera, the video recorder or the image picker. The WebChromeClient set in initCustomSetting
 * stores the page's callback, either the single-Uri one used by older WebView versions or the
 * Uri-array one from onShowFileChooser, then starts one of three activities under its request
 * code. onActivityResult turns the returned Intent, or the output file URI kept in mImageUri for
 * captures, into the value for whichever callback is pending and clears it. A callback must be
 * stored before its activity starts, since results without one are dropped.
 */
package com.mimeren.speaker.assistant.pages.bbs.web.album;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.bbs.web.base.WebBaseControlActivity;

import java.io.File;

public class AlbumWebControlPanelActivity extends WebBaseControlActivity {

    private static final String TAG = AlbumWebControlPanelActivity.class.getSimpleName();
    /**
     * FileProvider URI of the file the camera or recorder is told to write; returned when a
     * capture result carries no URI.
     */
    private Uri mImageUri;
    /**
     * Pending callbacks from the page; each is answered once and set to null afterwards.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private static final int REQ_CAMERA = 2, REQ_VIDEO = 3, REQ_PHOTO = 4;

    /**
     * True only while choosing between recorder and camera; reset after recordVideo starts.
     */
    private boolean mVideoFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chrome client is installed before the page loads, so file inputs on it reach these
        // handlers.
        initCustomSetting();
        loadUrl();
        loadUI();
    }

    /**
     * 加载URL
     */
    private void loadUrl () {
        mWebView.loadUrl("https://tv.speaker-vendor.example/BBSPublicSoundProject/index.html#/pages/photo_album");
    }

    /**
     * 加载页面UI风格
     */
    private void loadUI () {
        tv_title.setText(getString(R.string.album_page_title));
    }

    /**
     * 为WebView设置文件选择回调，用于拍照、录像或从相册选择
     */
    private void initCustomSetting() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            // 旧版WebView的文件选择回调（带capture参数）
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.d(TAG, "openFileChooser3");
                mUploadMessage = uploadMsg;
                if (!TextUtils.isEmpty(capture)){
                    mVideoFlag = acceptType.contains("video");
                   if (mVideoFlag) {
                       recordVideo();
                       mVideoFlag = false;
                   } else {
                       takePhoto();
                   }
                } else {
                    pickPhoto();
                }
            }

            // 旧版WebView的文件选择回调（带acceptType参数）
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.d(TAG, "openFileChooser2");
                mUploadMessage = uploadMsg;
                // This variant never opens the camera: video types record, everything else goes to
                // the image picker.
                mVideoFlag = acceptType.contains("video");
                if (mVideoFlag) {
                    recordVideo();
                    mVideoFlag = false;
                } else {
                    pickPhoto();
                }
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.d(TAG, "openFileChooser1");
                mUploadMessage = uploadMsg;
                pickPhoto();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                if (fileChooserParams.isCaptureEnabled()) {
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    Log.d(TAG, "acceptTypes=" + acceptTypes);
                    for (int i = 0; i < acceptTypes.length; i++) {
                        if (acceptTypes[i].contains("video")) {
                            mVideoFlag = true;
                            break;
                        }
                    }
                    if (mVideoFlag) {
                        recordVideo();
                        mVideoFlag = false;
                    } else {
                        takePhoto();
                    }
                } else {
                    pickPhoto();
                }
                // Returning true tells WebView the app will call filePathCallback, which is why
                // every result path does so and then clears it.
                return true;
            }
        });
    }

    // 拍照并取回值
    private void takePhoto() {
        /*这个地址存放的是相机拍摄的内容，然后我们会把里面的内容返回给网页*/
        String imageFilePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images" + File.separator;
        // Timestamped names keep each capture in its own file under the app's external pictures
        // directory.
        File imageFile = new File(imageFilePath, System.currentTimeMillis() + ".jpg");
        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs();
        }
        mImageUri = Uri.fromFile(imageFile);
        // The authority must match a FileProvider declared in the manifest, otherwise
        // getUriForFile throws IllegalArgumentException.
        mImageUri = FileProvider.getUriForFile(AlbumWebControlPanelActivity.this, getPackageName() + ".fileProvider", imageFile);
        Log.d(TAG, "mImageUri=" + mImageUri);

        Intent intent = new Intent();
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //intent的Extra参数指定拍摄图片的输出地址，若不指定，则返回值为图片缩略图
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // The result arrives in onActivityResult under REQ_CAMERA; the image itself is at
        // mImageUri.
        startActivityForResult(intent, REQ_CAMERA);
    }

    //启动摄像拍摄
    private void recordVideo() {
        String videoFilePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES) + File.separator + "video" + File.separator;
        File videoFile = new File(videoFilePath, System.currentTimeMillis() + ".mp4");
        if (!videoFile.getParentFile().exists()) {
            videoFile.getParentFile().mkdirs();
        }
        mImageUri = Uri.fromFile(videoFile);
        mImageUri = FileProvider.getUriForFile(AlbumWebControlPanelActivity.this, getPackageName() + ".fileProvider", videoFile);
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
        videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); // 录制视频的时间限制，单位 秒
        startActivityForResult(videoIntent, REQ_VIDEO);
    }

    // 打开相册并选择图片
    private void pickPhoto() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*"); // 只选择图片
        // Multiple selections come back as ClipData, which onActivityResultAboveL expands into one
        // URI each.
        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), REQ_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult===data=" + data);
        if (requestCode == REQ_CAMERA || requestCode == REQ_VIDEO || requestCode == REQ_PHOTO) {
            // No pending callback means nothing to answer, for example a result arriving after the
            // callback was already used.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // A cancelled result gives null to the single-Uri callback; a capture that returns no
            // URI wrote to mImageUri.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (result == null && resultCode == RESULT_OK && requestCode != REQ_PHOTO) result = mImageUri;
            // The array callback takes precedence and builds its own value from data; result is
            // only used for the single-Uri callback.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);

            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Builds the array for onShowFileChooser: a cancelled or failed result gives an empty array,
     * while three picked images give three URIs from ClipData.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResultAboveL===data=" + data);
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // Because && binds tighter than ||, this reads: data is null, or a capture request
            // returned neither a URI nor ClipData; both fall back to mImageUri.
            if (data == null || requestCode != REQ_PHOTO && data.getData() == null && data.getClipData() == null) {
                // 拍照或录像没有返回data时，使用自定义的输出Uri
                results = new Uri[]{mImageUri};
            } else {
                String resString = data.getDataString();
                Log.d(TAG, "onActivityResultAboveL===dataString=" + resString);
                ClipData clipData = data.getClipData();
                //如果是一次性选择多张图片的话，那么data只有第一张图片的真实路径，但是其他的需要通过clipData来获取
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                } else if (resString != null) {
                    // Without ClipData, the data string alone becomes a one-element array.
                    results = new Uri[]{Uri.parse(resString)};
                }
            }
        }
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
        } else {
            // An empty array rather than null signals that nothing was chosen.
            mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
        }
        mUploadCallbackAboveL = null;
    }
}

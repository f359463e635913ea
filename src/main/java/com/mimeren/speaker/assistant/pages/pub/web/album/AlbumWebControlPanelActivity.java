/*
 * Hosts a web album page in the base activity's WebView and answers the page's file-upload
 * requests with a camera photo, a recorded video or images picked from the gallery. A custom
 * WebChromeClient stores the page's pending callback, either the Uri[] one or a legacy single-Uri
 * one. It then chooses camera, recorder or gallery from the capture setting and accept types, and
 * launches that activity for a result. onActivityResult turns the returned Intent, or the file URI
 * prepared before a capture, into URIs for the pending callback, which is then cleared so each
 * request is answered once. mImageUri and mVideoFlag carry state between launch and result.
 */
package com.mimeren.speaker.assistant.pages.pub.web.album;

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
import com.mimeren.speaker.assistant.pages.pub.web.base.WebBaseControlActivity;

import java.io.File;

public class AlbumWebControlPanelActivity extends WebBaseControlActivity {
    private static final String TAG = "AlbumWebControlPanelActivity";
    /**
     * Single-URI callback from the legacy openFileChooser overloads; cleared after it is answered.
     */
    private ValueCallback<Uri> mUploadMessage;// 表单的数据信息
    /**
     * Multi-URI callback from onShowFileChooser; when set, onActivityResult answers it instead of
     * mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Content URI of the file a capture writes to, used as the result when the capture Intent
     * returns no data.
     */
    private Uri mImageUri;// 图片路径
    /**
     * Set while choosing between video and photo, then reset right after recordVideo so the next
     * request starts false.
     */
    private boolean mVideoFlag = false;

    private static final int REQ_CAMERA = 2;
    private static final int REQ_VIDEO = 3;
    private static final int REQ_PHOTO = 4;

    private final static int FILECHOOSER_RESULTCODE = 1; // 表单的结果回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chrome client is installed before the page loads, so a file request from the page is
        // never missed.
        initCustomSetting();
        loadUrl();
        loadUI();
    }

    private void loadUrl() {
        mWebView.loadUrl("https://app.vendor.example/publicSoundProject/index.html#/pages/photo_album");
    }

    private void loadUI() {
        tv_title.setText(getString(R.string.album_page_title));
    }

    private void initCustomSetting() {
        // 处理相册/拍照上传
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                String[] acceptTypes;
                // Stored before launching so onActivityResult can answer it; returning true tells
                // the WebView this activity will call it.
                mUploadCallbackAboveL = filePathCallback;
                if (fileChooserParams.isCaptureEnabled()) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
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
                return true;
            }

            // These overloads carry no @Override; older WebView versions find them by name.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.d(TAG, "openFileChooser1");
                mUploadMessage = uploadMsg;
                pickPhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.d(TAG, "openFileChooser2");
                mUploadMessage = uploadMsg;
                mVideoFlag = acceptType.contains("video");
                if (mVideoFlag) {
                    recordVideo();
                    mVideoFlag = false;
                } else {
                    pickPhoto();
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.d(TAG, "openFileChooser3");
                mUploadMessage = uploadMsg;
                // A non-empty capture attribute chooses the camera or recorder by accept type.
                if (!TextUtils.isEmpty(capture)) {
                    mVideoFlag = acceptType.contains("video");
                    if (mVideoFlag) {
                        recordVideo();
                        mVideoFlag = false;
                    } else {
                        takePhoto();
                    }
                } else {
                    // h5不指定拍照或录像时会到这里
                    pickPhoto();
                }
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    /**
     * 相机拍照获取的照片路径
     */
    private void takePhoto() {
        // 应用专属的外部图片目录
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images"
                + File.separator;
        // The millisecond timestamp keeps file names distinct between captures in the same folder.
        File file = new File(path, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        mImageUri = Uri.fromFile(file);
        // 通过FileProvider获取content uri
        mImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", file);
        Log.d(TAG, "mImageUri=" + mImageUri);

        Intent intentCamera = new Intent();
        // The grant flags let the camera app read and write the content URI it is given.
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        /**
         * 指定这个intent应该需要拍摄的动作
         */
        intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // 照片保存到指定的uri
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intentCamera, REQ_CAMERA);
    }

    /**
     * 录像获取的视频路径
     */
    private void recordVideo() {
        String path = getExternalFilesDir(Environment.DIRECTORY_MOVIES) + File.separator + "video" + File.separator;
        File file = new File(path, System.currentTimeMillis() + ".mp4");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        mImageUri = Uri.fromFile(file);
        mImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", file);
        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
        i.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);  // 限制录像的长度为10秒
        startActivityForResult(i, REQ_VIDEO);
    }

    /**
     * 从相册选择图像
     */
    private void pickPhoto() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        // With multiple selection allowed, picked images can come back as ClipData, which
        // onActivityResultAboveL reads.
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);//设置是否允许多选

        startActivityForResult(Intent.createChooser(i, "Select Picture"), REQ_PHOTO);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult===data="+data);
        if (requestCode == REQ_CAMERA || requestCode == REQ_VIDEO || requestCode == REQ_PHOTO) {
            // A result with no pending callback is dropped.
            if (null == this.mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // The legacy path gets only the single data URI, or null when cancelled. A capture
            // that returns no URI wrote to mImageUri.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // A successful camera or video result with no data URI falls back to mImageUri; a
            // gallery result never does.
            if (result == null && resultCode == RESULT_OK && requestCode != REQ_PHOTO) result = mImageUri;
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResultAboveL===data="+data);
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // && binds tighter than ||, so mImageUri is used when data is null for any request
            // code, or when a capture returned neither a data URI nor ClipData.
            if (data == null || requestCode != REQ_PHOTO && data.getData() == null && data.getClipData() == null) {
                results = new Uri[]{mImageUri};
            } else {
                String dataString = data.getDataString();
                Log.d(TAG, "onActivityResultAboveL===dataString="+dataString);
                ClipData clipData = data.getClipData();

                // ClipData takes priority over the single data string; a ClipData with 3 items
                // yields 3 URIs.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                } else if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }else {
            results = null;
        }

        // Cancelled or empty results are answered with an empty array instead of null.
        if(results==null){
            mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
        } else {
            mUploadCallbackAboveL.onReceiveValue(results);
        }
        // Clearing the callback lets the next chooser request start fresh.
        mUploadCallbackAboveL = null;
    }

}

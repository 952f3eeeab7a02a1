/*
 * Offers a choice between taking a photo and picking images from the gallery, then launches the
 * PictureSelector library configured for images only. openImageChooserActivity shows an action
 * sheet only when XXPermissions reports the permissions in AppConfig.CameraSavePer as granted;
 * otherwise it passes them, with an explanation text, to SystemHelper.disagreeClick. A tapped item
 * is stored in pos before the sheet is dismissed, so the dismiss callback can tell a pick from a
 * cancel and notify DismissListener only on a cancel. takePicture builds the gallery or camera
 * model from maxSelectNum and isCrop and hands it to GlideOptions, which receives the result.
 */
package com.dalveno.nethosp.doctor.weiget.GlideWdiget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

public class ImageLoaderUtils {

    /**
     * Used both to build the action sheet and to create the picker.
     */
    private Context mContext;
    /**
     * Sets both the selection mode and the limit: 1 gives single selection, and any other value
     * gives multiple selection capped at this number, so 9 allows up to nine images; only the
     * gallery branch reads it.
     */
    private int maxSelectNum = 1;
    /**
     * When true, a crop engine is added on both the gallery and camera branches; no constructor
     * sets this together with maxSelectNum, so a cropping instance always selects a single image.
     */
    private boolean isCrop = false;  //是否自动裁剪  默认不裁剪

    /**
     * Optional and may stay null; it is called only when the sheet closes without a pick.
     */
    public DismissListener mDismissListener;
    /**
     * Position of the last tapped sheet item, or -1 when there is none; it is shared by the click
     * and dismiss callbacks of the current sheet.
     */
    private int pos = -1;

    public void setmDismissListener(DismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
    }

    /**
     * Single-image picker without cropping.
     */
    public ImageLoaderUtils(Context context){
        mContext = context;
    }

    public ImageLoaderUtils(Context context, int maxSelectNum){
        mContext = context;
        this.maxSelectNum = maxSelectNum;
    }

    public ImageLoaderUtils(Context context, boolean isCrop){
        mContext = context;
        this.isCrop = isCrop;
    }


    /** 打开图片选择器 （type 0=相机    1=相册） **/
    public void openImageChooserActivity(){
        // In the denied branch no sheet is shown, so a caller waiting on DismissListener gets no
        // callback there.
        if (XXPermissions.isGranted(mContext, AppConfig.CameraSavePer)){
            Log.i("权限","已获取权限");

            // Index 0 is the camera and index 1 the gallery; both the click handler and the
            // dismiss check rely on this order.
            final String[] stringItems = {"拍照","从相册中选择"};
            final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
            dialog.title("请选择文件").titleTextSize_SP(14f).itemTextSize(13f).cancelTextSize(13f).show();
            // Runs for a pick as well as a cancel, because the click handler also dismisses the
            // sheet.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // 选了拍照或相册时只重置pos，否则通知该界面消失
                    if ((pos != 0)&&(pos != 1)){
                        if (mDismissListener != null) {
                            mDismissListener.dismiss();
                        }
                    }else {
                        // Resetting matters because the same instance can open the sheet again; a
                        // stale 0 or 1 would make the next cancel look like a pick and skip the
                        // DismissListener call.
                        pos = -1;
                    }
                }
            });
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Must be set before dismiss() so the dismiss callback sees the pick; tapping
                    // the gallery item sets pos to 1, and the callback then only resets it to -1.
                    pos = position;
                    dialog.dismiss();
                    // Any other position launches nothing; the sheet has only these two items.
                    if (position == 0){
                        takePicture(0); //拍照
                    }else if (position == 1){
                        takePicture(1); //相册
                    }
                }
            });

        }else {
            // The text tells the user that storage and camera access are needed to upload pictures
            // or videos.
            SystemHelper.disagreeClick(mContext,AppConfig.CameraSavePer,
                    "为了上传相关图片或视频，我们需要申请您设备的存储权限以及相机权限。");
        }
    }


    /**
     * Type 1 opens the gallery; every other value, including 0, opens the camera.
     */
    public void takePicture(int type){

        // 进入相册
        if (type == 1) {
            // Images only, sorted oldest first by modification date, with preview on and video
            // playback off; GIF and WebP files skip the crop step even when isCrop is true. With
            // maxSelectNum 3 this gives multiple mode with at most three picks, and with 1 it
            // gives single mode.
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(mContext)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(new PictureSelectorStyle())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setVideoPlayerEngine(null)
                    .setCropEngine(isCrop ? new GlideOptions.ImageFileCropEngine(mContext) : null)
                    .setCompressEngine(new GlideOptions.ImageFileCompressEngine())
                    .setSandboxFileEngine(new GlideOptions.MeSandboxFileEngine())
                    .setCameraInterceptListener(new GlideOptions.MeOnCameraInterceptListener())
                    .setRecordAudioInterceptListener(null)
                    .setSelectLimitTipsListener(new GlideOptions.MeOnSelectLimitTipsListener())
                    .setEditMediaInterceptListener(null)
                    .setPermissionDescriptionListener(new GlideOptions.MeOnPermissionDescriptionListener())
                    .setPreviewInterceptListener(null)
                    .setPermissionDeniedListener(new GlideOptions.MeOnPermissionDeniedListener())
                    .setAddBitmapWatermarkListener(null)
                    .setVideoThumbnailListener(null)
                    .isAutoVideoPlay(false)
                    .isLoopAutoVideoPlay(false)
                    .isPageSyncAlbumCount(true)
                    .setCustomLoadingListener(null)
                    .setQueryFilterListener(new OnQueryFilterListener() {
                        @Override
                        public boolean onFilter(LocalMedia localMedia) {
                            // Answers false for every item, so the filter treats all media alike.
                            return false;
                        }
                    })
                    .setInjectLayoutResourceListener(null)
                    .setSelectionMode(maxSelectNum == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                    .setLanguage(-1)
                    .setQuerySortOrder("date_modified ASC")
                    .setOutputCameraDir(GlideOptions.getSandboxCameraOutputPath(mContext))
                    .setOutputAudioDir(GlideOptions.getSandboxCameraOutputPath(mContext))
                    .setQuerySandboxDir(GlideOptions.getSandboxCameraOutputPath(mContext))
                    .isDisplayTimeAxis(false)
                    .isOnlyObtainSandboxDir(false)
                    .isPageStrategy(true)
                    .isOriginalControl(false)
                    .isDisplayCamera(false)
                    .isOpenClickSound(false)
                    .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                    .isFastSlidingSelect(true)
                    .isWithSelectVideoImage(false)
                    .isPreviewFullScreenMode(true)
                    .isVideoPauseResumePlay(false)
                    .isPreviewZoomEffect(true)
                    .isPreviewImage(true)
                    .isPreviewVideo(false)
                    .isPreviewAudio(false)
                    .setGridItemSelectAnimListener(null)
                    .setSelectAnimListener(null)
                    .isMaxSelectEnabledMask(false)
                    .isDirectReturnSingle(false)
                    .setMaxSelectNum(maxSelectNum)  //设置最多能选择的数量
                    .setMaxVideoSelectNum(0)
                    .setRecyclerAnimationMode(-1)
                    .isGif(false)
                    .setSelectedData(null);
            // The picked media are handled by GlideOptions.forSelectResult; this class exposes no
            // selection callback of its own.
            GlideOptions.forSelectResult(pictureSelectionModel); // 选择返回结果

        } else {
            //相机
            PictureSelectionCameraModel pictureSelectionCameraModel = PictureSelector.create(mContext)
                    .openCamera(SelectMimeType.ofImage())
                    .setCameraInterceptListener(new GlideOptions.MeOnCameraInterceptListener())
                    .setRecordAudioInterceptListener(null)
                    .setCropEngine(isCrop ? new GlideOptions.ImageFileCropEngine(mContext) : null)
                    .setCompressEngine(new GlideOptions.ImageFileCompressEngine())
                    .setSelectLimitTipsListener(new GlideOptions.MeOnSelectLimitTipsListener())
                    .setAddBitmapWatermarkListener(null)
                    .setVideoThumbnailListener(null)
                    .setCustomLoadingListener(null)
                    .setLanguage(-1)
                    .setSandboxFileEngine(new GlideOptions.MeSandboxFileEngine())
                    .isOriginalControl(false)
                    .setPermissionDescriptionListener(new GlideOptions.MeOnPermissionDescriptionListener())
                    .setOutputAudioDir(GlideOptions.getSandboxAudioOutputPath(mContext))
                    .setSelectedData(null);
            // The camera model sets no count limit or selection mode, and it writes audio to the
            // sandbox audio path rather than the camera path the gallery branch uses.
            GlideOptions.forOnlyCameraResult(pictureSelectionCameraModel); // 选择返回结果
        }

    }



    /**
     * Implemented by callers that need to react when the sheet is cancelled rather than used for a
     * pick.
     */
    public interface DismissListener{
        void dismiss();
    }


}

/*
 * Turns messages from DownloadRunnable into dialog updates on the UI thread. A progress message
 * sets the bar and the percent label from arg1; any other message ends the download by closing
 * MainActivity's download dialog, deleting the cached script file and toasting success only for
 * MSG_DONE.
 */
package com.teldedor.zhongyaoshishi.view.activity;

class DownloadHandler extends android.os.Handler {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    final android.widget.ProgressBar pbDownload;
    final android.widget.TextView tvDownloadNum;
    final String filePath;
    final String fileName;
    /**
     * 下载进度（arg1 为百分比）、安装完成、失败
     */
    static final int MSG_PROGRESS = 0, MSG_DONE = 1, MSG_FAIL = 2;
    DownloadHandler(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity, final android.widget.ProgressBar pbDownload, final android.widget.TextView tvDownloadNum, final String filePath, final String fileName) {
        // The no-argument Handler binds to the constructing thread's looper; showDownload builds
        // it on the UI thread, so handleMessage may touch views.
        super();
        this.mainActivity = mainActivity;
        this.pbDownload = pbDownload;
        this.tvDownloadNum = tvDownloadNum;
        this.filePath = filePath;
        this.fileName = fileName;
    }
    public void handleMessage(android.os.Message msg) {
        if (msg.what == MSG_PROGRESS) {
            pbDownload.setProgress(msg.arg1);
            tvDownloadNum.setText(msg.arg1 + "%");
            return;
        }
        mainActivity.downloadDialog.dismiss();
        new java.io.File(filePath, fileName).delete();
        com.teldedor.zhongyaoshishi.utils.ToastUtilsKt.toast(msg.what == MSG_DONE ? "题库更新完成" : "题库下载失败，仍使用原题库");
    }}

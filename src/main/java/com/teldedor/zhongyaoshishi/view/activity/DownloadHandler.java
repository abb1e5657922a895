package com.teldedor.zhongyaoshishi.view.activity;

/**
 * The no-argument Handler constructor binds to the current thread's Looper, so build this on the
 * main thread. handleMessage then runs there and may update pbDownload and tvDownloadNum.
 */
class DownloadHandler extends android.os.Handler {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    final android.widget.ProgressBar pbDownload;
    final android.widget.TextView tvDownloadNum;
    final String filePath;
    final String fileName;
    DownloadHandler(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity, final android.widget.ProgressBar pbDownload, final android.widget.TextView tvDownloadNum, final String filePath, final String fileName) {
        super();
        this.mainActivity = mainActivity;
        this.pbDownload = pbDownload;
        this.tvDownloadNum = tvDownloadNum;
        this.filePath = filePath;
        this.fileName = fileName;
    }
    public void handleMessage(android.os.Message msg) {
        com.omes.scorpion.OmasStub.omasVoid(7, new Object[] {this, msg});
    }}

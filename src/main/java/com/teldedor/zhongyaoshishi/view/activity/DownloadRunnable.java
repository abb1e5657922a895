package com.teldedor.zhongyaoshishi.view.activity;

/**
 * All fields are final and set before run(), so the thread that runs it sees them. Messages sent
 * through handler are processed on that handler's own thread.
 */
class DownloadRunnable implements java.lang.Runnable {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    final com.teldedor.zhongyaoshishi.network.entity.CommonBean data;
    final String filePath;
    final String fileName;
    final android.os.Handler handler;
    DownloadRunnable(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity, final com.teldedor.zhongyaoshishi.network.entity.CommonBean data, final String filePath, final String fileName, final android.os.Handler handler) {
        super();
        this.mainActivity = mainActivity;
        this.data = data;
        this.filePath = filePath;
        this.fileName = fileName;
        this.handler = handler;
    }
    public void run() {
        com.omes.scorpion.OmasStub.omasVoid(38, new Object[] {this});
    }}

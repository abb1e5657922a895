/*
 * Background worker started by MainActivity.showDownload: it streams the question-bank script from
 * BASE_URL plus the bean's url into a cache file, reporting progress to the handler, then executes
 * that file against the subjects database and records the new version. MSG_DONE is sent only after
 * every step succeeds; an exception at any step sends MSG_FAIL instead and leaves the stored
 * version unchanged.
 */
package com.teldedor.zhongyaoshishi.view.activity;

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
        java.io.File file = new java.io.File(filePath, fileName);
        try {
            java.net.URLConnection connection = new java.net.URL(com.teldedor.zhongyaoshishi.Constants.BASE_URL + data.getUrl()).openConnection();
            // getContentLength returns -1 when the length is unknown, which the progress
            // expression below maps to 0%.
            int total = connection.getContentLength();
            try (java.io.InputStream in = connection.getInputStream(); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // done is a long, so done * 100 cannot overflow int; e.g. 2048 of 8192 bytes
                    // gives 25.
                    handler.obtainMessage(DownloadHandler.MSG_PROGRESS, total > 0 ? (int) (done * 100 / total) : 0, 0).sendToTarget();
                }
            }
            // 安装题库脚本并记下新版本
            try (java.io.InputStream in = new java.io.FileInputStream(file)) {
                com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase.execScript(
                        com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase.getInstance(mainActivity).getOpenHelper().getWritableDatabase(), in);
            }
            // Stored only after the script ran without throwing, so UpdateCheckObserver keeps
            // offering the update after a failed install.
            com.teldedor.zhongyaoshishi.utils.PreferenceUtils.getInstance().setQuestionBankVersion(data.getVersion());
            handler.sendEmptyMessage(DownloadHandler.MSG_DONE);
        } catch (Exception e) {
            handler.sendEmptyMessage(DownloadHandler.MSG_FAIL);
        }
    }}

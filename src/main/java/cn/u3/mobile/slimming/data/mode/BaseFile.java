package cn.u3.mobile.slimming.data.mode;

/**
 * 文件基类：路径、名称、大小、时间、媒体标识与勾选状态。
 * Java getters/setters so Kotlin callers can use both {@code check = x} and {@code setCheck(x)}.
 */
public class BaseFile {
    private String filePath = "";
    private String fileName = "";
    private long fileSize;
    private long createTime;
    // 1 = read from a media table; "other" images read from MediaStore.Files set 0
    private int media = 1;
    private boolean check;

    public String getFilePath() { return filePath; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public long getFileSize() { return fileSize; }

    public void setFileSize(long fileSize) { this.fileSize = fileSize; }

    public long getCreateTime() { return createTime; }

    public void setCreateTime(long createTime) { this.createTime = createTime; }

    public int getMedia() { return media; }

    public void setMedia(int media) { this.media = media; }

    public boolean getCheck() { return check; }

    public void setCheck(boolean check) { this.check = check; }
}

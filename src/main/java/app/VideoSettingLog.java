/*
 * Log message supplier pairing a setting index with a setting object; a joins a fixed prefix, the
 * index and the setting's d field into one line.
 */
package app;

public final class VideoSettingLog implements e2.c_2.b_2 {
    public final int settingIndex;
    public final y1.p_2 setting;

    public VideoSettingLog(int settingIndex, y1.p_2 setting) {
        this.settingIndex = settingIndex;
        this.setting = setting;
    }

    @Override
    public final String a() {
        StringBuilder concat = ConcatUtils.concat("Loaded video setting : ", this.settingIndex, " ");
        concat.append(this.setting.d);
        return concat.toString();
    }
}

package app.module.base.account.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The signed-in user as the app shows it. */
public final class UserInfo {
    private final String id;
    private final String name;
    private final String avatar;
    private final boolean vip;
    private final int type;
    private final int vipLevel;
    private final int points;
    private final int days;
    private final String phone;
    private final String email;
    private final boolean phoneBound;
    private final int gender;
    private final int age;
    private final int loginCount;
    private final String region;

    public UserInfo(String id, String name, String avatar, boolean vip, int type, int vipLevel, int points, int days,
                    String phone, String email, boolean phoneBound, int gender, int age, int loginCount, String region) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.vip = vip;
        this.type = type;
        this.vipLevel = vipLevel;
        this.points = points;
        this.days = days;
        this.phone = phone;
        this.email = email;
        this.phoneBound = phoneBound;
        this.gender = gender;
        this.age = age;
        this.loginCount = loginCount;
        this.region = region;
    }

    /** Default-argument bridge: each set bit of the mask leaves that argument at its default (false, 0, null). */
    public UserInfo(String id, String name, String avatar, boolean vip, int type, int vipLevel, int points, int days,
                    String phone, String email, boolean phoneBound, int gender, int age, int loginCount, String region,
                    int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : avatar,
                (mask & 8) == 0 && vip, (mask & 16) != 0 ? 0 : type, (mask & 32) != 0 ? 0 : vipLevel,
                (mask & 64) != 0 ? 0 : points, (mask & 128) != 0 ? 0 : days, (mask & 256) != 0 ? null : phone,
                (mask & 512) != 0 ? null : email, (mask & 1024) == 0 && phoneBound, (mask & 2048) != 0 ? 0 : gender,
                (mask & 4096) != 0 ? 0 : age, (mask & 8192) != 0 ? 0 : loginCount, (mask & 16384) != 0 ? null : region);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

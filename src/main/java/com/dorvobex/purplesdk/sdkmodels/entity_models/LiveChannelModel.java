/*
 * Holds one live channel as a Room row and as an item of the mixed lists typed by BaseModel. Room
 * creates rows through the empty constructor and fills them by setter, since the full constructor
 * is excluded with @Ignore, and it reads columns back through the getters. Because every field is
 * private, Room must match a getter and a setter to each field by name. epg_channel_id is the
 * parent key on which LiveChannelWithEpgModel and LiveChannelWithEpgDescModel attach guide rows.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;

/**
 * A live channel row. A Java bean, because the parsers call its setters and the DAOs its
 * positional constructor, while the screens read it as Kotlin properties. Column = field name.
 */
@Entity
public class LiveChannelModel extends BaseModel {
    /**
     * With autoGenerate, a uid of 0 on insert lets Room assign the next row id; any other value is
     * written as the key itself.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;
    /**
     * Refers to a ConnectionInfoModel uid by value only: unlike HistoryModel, this entity declares
     * no foreign key, so the schema neither checks it nor cascades a delete.
     */
    private long connectionId;
    private long num;
    private int channel_count_per_group;
    private int default_category_index;
    private String countryCode;
    private String category_id;
    private String category_name;
    private String name;
    private String stream_type;
    private String stream_id;
    private String stream_icon;
    private String epg_channel_id;
    private String userAgent;
    private String added;
    private String custom_sid;
    private String direct_source;
    /**
     * The archive fields are kept as the text received; any arithmetic on them must parse them
     * first.
     */
    private String tv_archive;
    private String tv_archive_id;
    private String tv_archive_duration;
    /**
     * The flags are primitives: a row whose setter never ran reads false, never null, and Kotlin
     * sees them as non-null Boolean.
     */
    private boolean is_adult;
    private boolean parental_control;
    private boolean favourite;
    private boolean set_as_default;
    private boolean hidden;
    private boolean archive;
    private boolean channel_archive;
    private String linkM3u8;
    private String linkTS;

    /**
     * The only constructor Room may use; afterwards each field holds its Java default (0, false or
     * null) until a setter runs.
     */
    public LiveChannelModel() {
    }

    /**
     * Takes all 29 fields in declaration order, uid first. Neighbours often share a type, so
     * swapping stream_id and stream_icon, or two of the trailing booleans, still compiles and
     * stores them in the wrong columns. A new field has to go in at the same position for every
     * caller.
     */
    @Ignore
    public LiveChannelModel(
            long uid, long connectionId, long num, int channel_count_per_group,
            int default_category_index, String countryCode, String category_id, String category_name,
            String name, String stream_type, String stream_id, String stream_icon,
            String epg_channel_id, String userAgent, String added, String custom_sid,
            String direct_source, String tv_archive, String tv_archive_id, String tv_archive_duration,
            boolean is_adult, boolean parental_control, boolean favourite, boolean set_as_default,
            boolean hidden, boolean archive, boolean channel_archive, String linkM3u8, String linkTS) {
        // Arguments are stored as passed, with no check; null strings stay null.
        this.uid = uid;
        this.connectionId = connectionId;
        this.num = num;
        this.channel_count_per_group = channel_count_per_group;
        this.default_category_index = default_category_index;
        this.countryCode = countryCode;
        this.category_id = category_id;
        this.category_name = category_name;
        this.name = name;
        this.stream_type = stream_type;
        this.stream_id = stream_id;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        this.userAgent = userAgent;
        this.added = added;
        this.custom_sid = custom_sid;
        this.direct_source = direct_source;
        this.tv_archive = tv_archive;
        this.tv_archive_id = tv_archive_id;
        this.tv_archive_duration = tv_archive_duration;
        this.is_adult = is_adult;
        this.parental_control = parental_control;
        this.favourite = favourite;
        this.set_as_default = set_as_default;
        this.hidden = hidden;
        this.archive = archive;
        this.channel_archive = channel_archive;
        this.linkM3u8 = linkM3u8;
        this.linkTS = linkTS;
    }

    /**
     * Room reads each column through the getter named get plus the exact field name, so renaming
     * one breaks the mapping. Kotlin sees each pair as a property of the field's name, e.g.
     * getCategory_id as category_id.
     */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(long connectionId) {
        this.connectionId = connectionId;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public int getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public void setChannel_count_per_group(int channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public void setTv_archive(String tv_archive) {
        this.tv_archive = tv_archive;
    }

    public String getTv_archive_id() {
        return tv_archive_id;
    }

    public void setTv_archive_id(String tv_archive_id) {
        this.tv_archive_id = tv_archive_id;
    }

    public String getTv_archive_duration() {
        return tv_archive_duration;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    /**
     * Named with get rather than is, so Kotlin exposes it as the property is_adult, and Room still
     * pairs it with that field.
     */
    public boolean getIs_adult() {
        return is_adult;
    }

    public void setIs_adult(boolean is_adult) {
        this.is_adult = is_adult;
    }

    public boolean getParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public boolean getFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean getSet_as_default() {
        return set_as_default;
    }

    public void setSet_as_default(boolean set_as_default) {
        this.set_as_default = set_as_default;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean getArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public boolean getChannel_archive() {
        return channel_archive;
    }

    public void setChannel_archive(boolean channel_archive) {
        this.channel_archive = channel_archive;
    }

    public String getLinkM3u8() {
        return linkM3u8;
    }

    public void setLinkM3u8(String linkM3u8) {
        this.linkM3u8 = linkM3u8;
    }

    public String getLinkTS() {
        return linkTS;
    }

    public void setLinkTS(String linkTS) {
        this.linkTS = linkTS;
    }
}

/*
 * Maps the epd_mode table, where each row describes a display mode by name and ratio. An optional
 * splicing grid is given as rows by columns, and each row is tagged with a device number and
 * model. The primary key is the caller-supplied id, and every other field is nullable.
 */
package com.rallabex.epd.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import converter.BooleanIntConverter;

@Entity(tableName = "epd_mode", indices = {@Index("id")})
public class EpdMode {

    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    private Integer id;
    /**
     * 名称
     */
    @ColumnInfo(name = "name")
    private String name;
    /**
     * 比例
     */
    @ColumnInfo(name = "ratio")
    private String ratio;
    /**
     * 是否拼接
     */
    @ColumnInfo(name = "splicing")
    @TypeConverters(BooleanIntConverter.class)
    private Boolean splicing;
    /**
     * 拼接行数
     */
    @ColumnInfo(name = "splicing_row")
    private Integer splicingRow;
    /**
     * 拼接列数
     */
    @ColumnInfo(name = "splicing_column")
    private Integer splicingColumn;

    /**
     * 状态
     */
    @ColumnInfo(name = "status")
    private Integer status;
    /**
     * 设备号
     */
    @ColumnInfo(name = "device_no")
    private Integer deviceNo;
    /**
     * model
     */
    @ColumnInfo(name = "model")
    private String model;
    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    private Long createTime;
    /**
     * 更新时间
     */
    @ColumnInfo(name = "update_time")
    private Long updateTime;
    /**
     * 备注
     */
    @ColumnInfo(name = "remark")
    private String remark;

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getDeviceNo() {
        return deviceNo;
    }

    @NonNull
    public Integer getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRemark() {
        return remark;
    }

    // Null when splicing was never set, since the column has no default; stored through
    // BooleanIntConverter in an INTEGER column.
    public Boolean getSplicing() {
        return splicing;
    }

    public Integer getSplicingColumn() {
        return splicingColumn;
    }

    // splicingRow and splicingColumn are independent nullable values that nothing here checks
    // against splicing, so splicing false with row 2 and column 3 can be stored.
    public Integer getSplicingRow() {
        return splicingRow;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceNo(Integer deviceNo) {
        this.deviceNo = deviceNo;
    }

    // The id is the primary key, so passing null breaks the @NonNull contract Room relies on when
    // writing the row.
    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSplicing(Boolean splicing) {
        this.splicing = splicing;
    }

    public void setSplicingColumn(Integer splicingColumn) {
        this.splicingColumn = splicingColumn;
    }

    public void setSplicingRow(Integer splicingRow) {
        this.splicingRow = splicingRow;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}

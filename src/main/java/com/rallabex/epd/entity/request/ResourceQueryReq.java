/*
 * Adds resource filters by name, ratio, suffix and type to the paging state inherited from
 * BaseReq.
 */
package com.rallabex.epd.entity.request;

public class ResourceQueryReq extends BaseReq {

    private String name;
    private String ratio;
    private String suffix;
    /**
     * Integer rather than int, so the type filter can be left null instead of defaulting to 0.
     */
    private Integer type;

    public String getName() {
        return name;
    }

    public String getRatio() {
        return ratio;
    }

    public String getSuffix() {
        return suffix;
    }

    public Integer getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

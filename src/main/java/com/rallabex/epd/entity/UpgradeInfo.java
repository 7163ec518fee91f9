/*
 * Holds one app upgrade record, with Lombok generating getters and setters for every field.
 */
package com.rallabex.epd.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpgradeInfo {
   private int id; //id
   private String appCode; //应用程序代号
   private int appType;    //应用平台
   private int versionNo;   //版本号
   private String fileUrl; //升级文件地址
   private String upgradePoint; //升级点
   private int forceFlag; //是否强制升级, 1, 强制
   private String createBy;
   private String  createTime;
   private String  updateBy;
   private String  updateTime;
   private int size; //包大小
   private Object remark;
   private String  delFlag;

   /**
    * True only when forceFlag is exactly 1; 0 or any other value means the upgrade is optional.
    */
   public boolean isForceFlag() {
      return this.forceFlag == 1;
   }
}

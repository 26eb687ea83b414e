// Stand-in for the call kit's legacy invitation info (the call engine is not on Maven Central).
package com.netease.yunxin.nertc.nertcvideocall.bean;

public class InvitedInfo {
}

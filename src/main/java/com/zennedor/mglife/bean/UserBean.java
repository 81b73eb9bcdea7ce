/*
 * Holds a user's profile, login and IM tokens, balance and real-name verification data as plain
 * nullable fields behind getters and setters. States are kept as string codes rather than enums,
 * so an unexpected code simply matches none of the known values. Every getter returns the stored
 * reference as is, and no setter checks or converts its argument.
 */
package com.zennedor.mglife.bean;

import java.math.BigDecimal;

/**
 * 用户信息. Java with getters and setters, since callers use both getId() and property syntax.
 */
public class UserBean {
    private String id;
    private String token; //登录token
    private String tradeToken; //IM token
    private String account; //手机号
    private String nickname;
    private String headImg;
    /**
     * Kept as a string, so compare with equals("2"), not ==, since string identity is not
     * guaranteed.
     */
    private String authState; //实名认证状态：2已实名
    private String enterpriseState; //企业入驻状态：2冻结，3已入驻
    private String serviceExpireTime; //置顶服务到期时间
    /**
     * Boxed Long, so it may be null; unboxing it to a long without a check throws
     * NullPointerException.
     */
    private Long serviceExpireTimeUtc;
    /**
     * BigDecimal keeps the balance exact; compare amounts with compareTo, since equals also
     * compares scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal balance; //余额
    private String checkState; //实名审核状态：0审核中，1成功，2失败
    private String checkReason; //审核失败原因
    private String fullname; //真实姓名
    /**
     * Stored as given, with no format check on the identity card number.
     */
    private String idcardNo; //身份证号
    private String idcardNef; //身份证国徽面
    private String idcardPf; //身份证人像面
    /**
     * Several image addresses in one string; splitting an empty string on commas yields one empty
     * element, not none.
     */
    private String certificate; //逗号隔开的证书图片

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTradeToken() {
        return tradeToken;
    }

    public void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getEnterpriseState() {
        return enterpriseState;
    }

    public void setEnterpriseState(String enterpriseState) {
        this.enterpriseState = enterpriseState;
    }

    public String getServiceExpireTime() {
        return serviceExpireTime;
    }

    public void setServiceExpireTime(String serviceExpireTime) {
        this.serviceExpireTime = serviceExpireTime;
    }

    public Long getServiceExpireTimeUtc() {
        return serviceExpireTimeUtc;
    }

    public void setServiceExpireTimeUtc(Long serviceExpireTimeUtc) {
        this.serviceExpireTimeUtc = serviceExpireTimeUtc;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getIdcardNef() {
        return idcardNef;
    }

    public void setIdcardNef(String idcardNef) {
        this.idcardNef = idcardNef;
    }

    public String getIdcardPf() {
        return idcardPf;
    }

    public void setIdcardPf(String idcardPf) {
        this.idcardPf = idcardPf;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
}

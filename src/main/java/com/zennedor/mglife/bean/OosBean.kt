package com.zennedor.mglife.bean

class OosBean {

    /**
     * accessKeyId : <ACCESS_KEY_ID>
     * expiration : <EXPIRATION>
     * secretAccessKey : <SECRET_ACCESS_KEY>
     * sessionToken : <SESSION_TOKEN>
     */

    var accessKeyId: String? = null
    /**
     * expiration is text, so it must be parsed before comparing times.
     */
    var expiration: String? = null
    var secretAccessKey: String? = null
    var sessionToken: String? = null
}

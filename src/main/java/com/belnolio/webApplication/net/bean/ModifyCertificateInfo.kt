/*
 * Serializable holder for a contact's names, phone and sex, plus a mutable list of certificate
 * items.
 */
package com.belnolio.webApplication.net.bean

import java.io.Serializable

class ModifyCertificateInfo(var contactsId: String, var realName: String, var enName: String, var phone: String,
                            var sex: String, var certificateRequestList: MutableList<CertificateInfoItem>) : Serializable

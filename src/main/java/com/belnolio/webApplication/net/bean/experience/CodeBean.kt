/*
 * Serializable record for one check code: the code, its URLs, instruction text, usage type and
 * name, and validity period, all nullable strings.
 */
package com.belnolio.webApplication.net.bean.experience

import java.io.Serializable

class CodeBean(var checkCode: String? = "",
    var checkCodeUrl: String? = "",
    var instructionText: String? = "",
    var imageUrlReal: String? = "",
    var usedType: String? = "",
    var usedTypeName: String? = "",
    var validityPeriod: String? = "",) : Serializable

/*
 * Serializable wrapper that carries only a contact id, as a string.
 */
package com.belnolio.webApplication.net.bean

import java.io.Serializable

class DelCertificateInfo(var contactId: String) : Serializable

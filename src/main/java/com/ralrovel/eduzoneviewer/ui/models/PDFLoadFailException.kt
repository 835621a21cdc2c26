/*
 * Like the download variant, an Exception with a null message, recognized by type.
 */
package com.ralrovel.eduzoneviewer.ui.models

class PDFLoadFailException : Exception(null as String?)

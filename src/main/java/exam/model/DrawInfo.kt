/*
 * Immutable value with generated equality over all five fields; data may be null.
 */
package exam.model

data class DrawInfo(val exPaprNo:Long, val paprType:String, val page:Int, val version:Int, val data:String?)

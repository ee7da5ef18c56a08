/*
 * Shared supertype for ActionEvent, ModelListUpdate, LoadingState and the other items here.
 */
package app.base2

interface ListItem {  //没有属性和方法，仅仅起标记的作用
}

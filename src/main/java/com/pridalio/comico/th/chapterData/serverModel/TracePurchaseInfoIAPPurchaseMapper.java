/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.pridalio.comico.th.chapterData.serverModel;

public class TracePurchaseInfoIAPPurchaseMapper {

}

/*
 * Declares TmModel with no fields or methods, so its instances carry no data.
 */
package com.ixtavel.kaoshi.level.entity;

public class TmModel {}

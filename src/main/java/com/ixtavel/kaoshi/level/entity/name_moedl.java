package com.ixtavel.kaoshi.level.entity;

/**
 * An entry of TmsModel's list. Nothing reads its members.
 */
public class name_moedl {}

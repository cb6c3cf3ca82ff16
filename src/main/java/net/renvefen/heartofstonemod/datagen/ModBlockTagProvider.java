/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package net.renvefen.heartofstonemod.datagen;

/**
 * Has no members, so loading it registers or generates nothing.
 */
public class ModBlockTagProvider {
}

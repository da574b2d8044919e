/*
 * A class with no fields, so Gson serializes an instance as an empty JSON object.
 */
package com.telvovia.stbemu.task.model;

public class EmptyModel
{
}

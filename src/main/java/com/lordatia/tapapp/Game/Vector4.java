/*
 * Mutable rectangle (x, y, w, h) with a second set of actual values. The four-argument constructor
 * copies the working values into both sets, while the eight-argument one sets the two sets
 * separately.
 */
package com.lordatia.tapapp.Game;

public class Vector4 {

    /**
     * Leaves all eight fields at 0.
     */
    public Vector4(){

    }

    public Vector4(float x, float y, float w, float h){
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;

        actualX = x;
        actualY = y;
        actualW = w;
        actualH = h;
    }

    public Vector4(float x, float y, float w, float h, float aX, float aY, float aW, float aH){
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;

        actualX = aX;
        actualY = aY;
        actualW = aW;
        actualH = aH;
    }

    public float x;
    public float y;
    public float w;
    public float h;

    //kept separately from x, y, w, h so those can be changed individually
    public float actualX;
    public float actualY;
    public float actualW;
    public float actualH;
}

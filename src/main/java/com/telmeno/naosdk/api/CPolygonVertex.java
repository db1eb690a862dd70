package com.telmeno.naosdk.api;

public final class CPolygonVertex {
    final double x;
    final double y;

    public CPolygonVertex(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}

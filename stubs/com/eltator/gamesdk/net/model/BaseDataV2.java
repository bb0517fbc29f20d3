// Stands in for the game SDK's answer model.
package com.eltator.gamesdk.net.model;

public class BaseDataV2 {
    // The data of an answer: a session, or a phone
    public String data;
}

// Stands in for the game SDK's phone check answer; its data is the phone, empty for none.
package com.eltator.gamesdk.net.model;

public class CheckAccountHasPhoneBean extends BaseDataV2 {
}

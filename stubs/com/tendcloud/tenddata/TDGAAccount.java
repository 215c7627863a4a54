// Stand-in for TalkingData's game account: keeps each account's fields, and logs each change.
package com.tendcloud.tenddata;

import java.util.HashMap;
import java.util.Map;

public class TDGAAccount {
    public enum Gender {
        UNKNOW
    }

    private static final Map<String, TDGAAccount> accounts = new HashMap<>();

    private final String accountId;
    private int level;
    private int age;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    /** Makes the account with this id the current one: the same object for the same id. */
    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.log("setAccount " + accountId);
        return accounts.computeIfAbsent(accountId, TDGAAccount::new);
    }

    public void setLevel(int level) {
        this.level = level;
        TalkingDataGA.log("account " + accountId + " level=" + level);
    }

    public void setAge(int age) {
        this.age = age;
        TalkingDataGA.log("account " + accountId + " age=" + age);
    }

    public void setGameServer(String gameServer) {
        TalkingDataGA.log("account " + accountId + " gameServer=" + gameServer);
    }

    public void setAccountName(String accountName) {
        TalkingDataGA.log("account " + accountId + " accountName=" + accountName);
    }

    public void setGender(Gender gender) {
        TalkingDataGA.log("account " + accountId + " gender=" + gender);
    }

    public int getLevel() {
        return level;
    }

    public int getAge() {
        return age;
    }
}

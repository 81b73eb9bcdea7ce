// Stand-in for the RongCloud IMLib SDK's InitOption, written for this project (holds no options).
package io.rong.imlib.model;

public class InitOption {

    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}

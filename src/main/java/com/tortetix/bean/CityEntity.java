/*
 * Nested name tree: each Obj has a name and a list of City, and each City has a name and a list of
 * area strings.
 */
package com.tortetix.bean;

import java.util.ArrayList;

public class CityEntity {
    public class Obj {
        public String name;

        public class City {
            public String name;

            public ArrayList<String> area;
        }

        public ArrayList<City> city;
    }

    public ArrayList<Obj> obj;
}

package com.zennorio.savemyflower.game;

import java.util.LinkedList;

/**
 * Keep track of smashed objects in a row and calculate current score.
 * 
 */
class NumberOfSmashedObjectsList {
    /**
     * A sliding window of the most recent counts, with the oldest first.
     */
    private LinkedList<Integer> objectsList = new LinkedList<Integer>();
    private final int maxListSize;

    /**
     * Constructor
     * 
     * @param numberOfItemsToRemember
     */
    public NumberOfSmashedObjectsList(final int numberOfItemsToRemember) {
        this.maxListSize = numberOfItemsToRemember;
    }

    /**
     * Add new score item to list
     * 
     * @param numberOfSmashedObjects
     *            Number of smashed objects in single explosion
     */
    public void add(final int numberOfSmashedObjects) {
        // With a limit of 3, adding 1, 2, 3, 4 leaves 2, 3, 4, which sums to 9. With a limit of 0
        // the first add calls removeFirst on an empty list, which throws.
        if (objectsList.size() >= maxListSize) {
            objectsList.removeFirst();
        }
        objectsList.add(numberOfSmashedObjects);
    }

    /**
     * Remove all score list items
     */
    public void clear() {
        objectsList.clear();
    }

    /**
     * Return total of all list values
     * 
     * @return Total score points.
     */
    public int getTotalSum() {
        // An empty list sums to 0.
        int totalSum = 0;
        for (int numberOfSmashedObjects : objectsList) {
            totalSum += numberOfSmashedObjects;
        }
        return totalSum;
    }
}

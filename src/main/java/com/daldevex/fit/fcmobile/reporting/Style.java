/*
 * Static helpers that each restyle one caller-supplied PdfPCell in place; they keep no state and
 * return nothing, so the caller creates the cell, passes it to one helper, then adds it to its
 * table. Each helper sets alignment, padding and background. Most then clear every border with
 * NO_BORDER before turning on chosen sides as 0.5-point black lines, because a later setBorder
 * call would replace the whole side mask and wipe those sides. Label, value and bottom variants
 * share these edges so that adjacent cells together draw a box around rows.
 */
package com.daldevex.fit.fcmobile.reporting;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;

public class Style {


    /**
     * Centered version of footerCellStyle, otherwise the same black borderless band with zero top
     * and 3-point bottom padding.
     */
    public static void titleCellStyle(PdfPCell c){
        c.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.BLACK);
        c.setBorder(Rectangle.NO_BORDER);
        return;
    }

    public static void footerCellStyle(PdfPCell c){
        c.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.BLACK);
        c.setBorder(Rectangle.NO_BORDER);
        return;
    }

    /**
     * Same as footerCellStyle but on dark gray instead of black.
     */
    public static void sectionCellStyle(PdfPCell c){
        c.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.DARK_GRAY);
        c.setBorder(Rectangle.NO_BORDER);
        return;
    }

    /**
     * Only the left edge is drawn, so a label followed by value cells forms the left side of a
     * boxed row. Unlike the other row cells it pads 3 points on the left instead of at the bottom.
     */
    public static void labelCellStyle(PdfPCell c){
        c.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        c.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        c.setPaddingTop(0f);
        c.setPaddingLeft(3f);
        c.setBackgroundColor(Color.WHITE);
        c.setBorder(Rectangle.NO_BORDER);
        c.setBorderWidthLeft(0.5f);
        c.setBorderColorLeft(Color.BLACK);
        // A minimum of 15 points keeps empty rows from collapsing; taller content still grows the
        // cell.
        c.setMinimumHeight(15);
        return;
    }

    /**
     * Left, right and bottom edges, so a label in the last row also closes the box underneath.
     */
    public static void bottomLabelCellStyle(PdfPCell c){
        c.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        c.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.WHITE);
        c.setBorder(Rectangle.NO_BORDER);
        c.setBorderWidthLeft(0.5f);
        c.setBorderColorLeft(Color.BLACK);
        c.setBorderWidthRight(0.5f);
        c.setBorderColorRight(Color.BLACK);
        c.setBorderWidthBottom(0.5f);
        c.setBorderColorBottom(Color.BLACK);
        c.setMinimumHeight(15);
        return;
    }

    /**
     * When rightBorder is true the right edge is drawn, for a value in the last column; when false
     * the side stays open so the next cell continues the row.
     */
    public static void valueCellStyle(PdfPCell c, boolean rightBorder){
        c.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        c.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.WHITE);
        c.setBorder(Rectangle.NO_BORDER);
        if (rightBorder) {
            c.setBorderWidthRight(0.5f);
            c.setBorderColorRight(Color.BLACK);
        }
        c.setMinimumHeight(15);
        return;
    }

    /**
     * Right and bottom edges only; next to bottomLabelCellStyle's left and bottom edges, the last
     * row is closed on three sides.
     */
    public static void bottomValueCellStyle(PdfPCell c){
        c.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        c.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.WHITE);
        c.setBorder(Rectangle.NO_BORDER);
        c.setBorderWidthRight(0.5f);
        c.setBorderColorRight(Color.BLACK);
        c.setBorderWidthBottom(0.5f);
        c.setBorderColorBottom(Color.BLACK);
        c.setMinimumHeight(15);
        return;
    }

    public static void zoneSectionCellStyle(PdfPCell c){

        c.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.LIGHT_GRAY);
        // TOP replaces the side mask, then the left and right widths add those sides, so the band
        // is framed on top, left and right but open at the bottom.
        c.setBorder(Rectangle.TOP);
        // This width applies to the top edge; the side-specific widths below cover left and right.
        c.setBorderWidth(0.5f);
        c.setBorderColor(Color.BLACK);
        c.setBorderWidthLeft(0.5f);
        c.setBorderColorLeft(Color.BLACK);
        c.setBorderWidthRight(0.5f);
        c.setBorderColorRight(Color.BLACK);

        return;
    }

    /**
     * Same frame as zoneSectionCellStyle with a white background.
     */
    public static void zoneInfoCellStyle(PdfPCell c){
        c.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.WHITE);
        c.setBorder(Rectangle.TOP);
        c.setBorderWidth(0.5f);
        c.setBorderColor(Color.BLACK);

        c.setBorderWidthLeft(0.5f);
        c.setBorderColorLeft(Color.BLACK);
        c.setBorderWidthRight(0.5f);
        c.setBorderColorRight(Color.BLACK);

        return;
    }

    /**
     * Same frame as zoneSectionCellStyle on dark gray.
     */
    public static void imageSectionCellStyle(PdfPCell c){

        c.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.DARK_GRAY);
        c.setBorder(Rectangle.TOP);
        c.setBorderWidth(0.5f);
        c.setBorderColor(Color.BLACK);

        c.setBorderWidthLeft(0.5f);
        c.setBorderColorLeft(Color.BLACK);
        c.setBorderWidthRight(0.5f);
        c.setBorderColorRight(Color.BLACK);

        return;
    }

    /**
     * Left and right edges with no top or bottom, so stacked cells form one continuous bordered
     * column.
     */
    public static void analysisValueCellStyle(PdfPCell c){
        c.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        c.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        c.setPaddingTop(0f);
        c.setPaddingBottom(3f);
        c.setBackgroundColor(Color.WHITE);
        c.setBorder(Rectangle.NO_BORDER);
        c.setBorderWidthLeft(0.5f);
        c.setBorderColorLeft(Color.BLACK);
        c.setBorderWidthRight(0.5f);
        c.setBorderColorRight(Color.BLACK);

        c.setMinimumHeight(15);
        return;
    }
}
